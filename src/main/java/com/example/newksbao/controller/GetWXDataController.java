/*
 * Declares no fields, constructors or methods, so holds no behaviour.
 */
package com.example.newksbao.controller;

public class GetWXDataController {
}
