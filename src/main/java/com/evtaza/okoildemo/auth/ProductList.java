/*
 * Wraps a list of products, each exposing its title through a getter; the package-private list has
 * no setter and stays null until it is assigned.
 */
package com.evtaza.okoildemo.auth;

import java.util.List;

public class ProductList {

    List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public static class Product {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
