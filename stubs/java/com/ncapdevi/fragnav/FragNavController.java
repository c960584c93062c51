// Stand-in for FragNav 2.x's FragNavController (com.ncapdevi.fragnav): the code only names the type.
package com.ncapdevi.fragnav;

/**
 * Fragment navigation controller; nothing in the code calls it.
 */
public class FragNavController {
}
