/*
 * Holds one lazily created UnicomLoginModel, built under a class lock with double-checked locking;
 * the volatile field makes the finished instance visible to all threads.
 */
package com.rich.oauth.model;

public class UnicomLoginModel {

	/**
	 *
	 * UnicomLoginModel 单例，双重检查懒加载
	 */

	private static volatile UnicomLoginModel ucLoginModel;

	/**
	 * 网络请求默认超时
	 */
	private int timeOut = 10;


	public static UnicomLoginModel getInstance() {
		if (ucLoginModel == null) {
			synchronized (UnicomLoginModel.class) {
				if (ucLoginModel == null) {
					ucLoginModel = new UnicomLoginModel();
				}
			}
		}
		return ucLoginModel;
	}

	private UnicomLoginModel() {

	}




}
