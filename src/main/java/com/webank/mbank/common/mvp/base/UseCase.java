package com.webank.mbank.common.mvp.base;

/**
 * 用于处理具体的业务逻辑
 * @param <R>
 */
public interface UseCase<R> {

    /**
     * R is the input: a NetCallback in UseNetCase, or the task parameter in UseTaskCase.
     */
    void execute(R r);

}
