/*
 * Lazily builds the instance with create() under a lock on this holder; a null result is retried
 * on the next get().
 */
package com.webank.mbank.common.base;

public abstract class Singleton<T> {
        private T instance;

        protected abstract T create();

        public final T get() {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
                return instance;
            }
        }
    }
