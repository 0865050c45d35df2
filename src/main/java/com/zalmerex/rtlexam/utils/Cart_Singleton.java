/*
 * Keeps one process-wide list of integers, reached only through getInstance, which callers append
 * to, clear or read back.
 */
package com.zalmerex.rtlexam.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton specifically designed to implement a cart
 */

public class Cart_Singleton {
    private static Cart_Singleton theCart=null;
    List<Integer> cartValues=new ArrayList<Integer>();
    int cart;
    boolean found=false;
    //make the constructor private
    private Cart_Singleton()
    {
    }

    /**
     * Builds the instance on the first call; every later call returns that same object, so all
     * callers share one list.
     */
    public static Cart_Singleton getInstance()
    {
        if (theCart==null)
            theCart = new Cart_Singleton();

        return theCart;
    }

    public boolean removeAll() {
        cartValues.clear();
        return true;
    }

    public boolean addToCart(int cart) {
        cartValues.add(cart);
        return true;
    }
    /**
     * Returns the live list itself, not a copy, so whatever the caller changes in it also changes
     * the cart.
     */
    public List<Integer> getItemsInCart(){
        return cartValues;
    }

    public int getCountItemsInCart()
    {
        return cartValues.size();
    }
}
