package com.hihonor.mvp.view;

/**
 * Lifecycle hooks for the base screens. Fragments use all three, while activities use only create
 * and destroy.
 */
public interface ViewDelegate {
    void create();

    void start();

    void destroy();
}
