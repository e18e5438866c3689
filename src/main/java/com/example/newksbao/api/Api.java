package com.example.newksbao.api;

public class Api {
	// SharedPreferences key of the stored order
	public static final String orderInfo = "orderInfo";
	// course server address
	public static String host = "http://localhost:8080";
}
