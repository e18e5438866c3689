/*
 * Serializable order record holding an id and buy way; without setters, only reflective
 * deserialization fills it.
 */
package com.example.newksbao.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	private String id;
	private int buyWay;

	public String getId() {
		return id;
	}

	public int getBuyWay() {
		return buyWay;
	}
}
