package com.zennelix.heightincrease.placeholder;

/**
 * Empty class with no fields or methods, carrying no behaviour.
 */
public class Unused {}
