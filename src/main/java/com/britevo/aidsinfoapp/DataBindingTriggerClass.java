package com.britevo.aidsinfoapp;

/**
 * Used by DataBinding
 */
public class DataBindingTriggerClass {
}
