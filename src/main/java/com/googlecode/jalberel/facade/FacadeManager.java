/*
 * Empty class with only the implicit no-argument constructor, which the tests call directly.
 */
package com.googlecode.jalberel.facade;

public class FacadeManager {}
