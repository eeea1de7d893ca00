package com.hihonor.mvp.view;

/**
 * model
 *
 */
public interface MvpModel {
}
