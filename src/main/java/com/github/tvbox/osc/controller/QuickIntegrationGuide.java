/*
 * Declares an empty public class with no fields or methods.
 */
package com.github.tvbox.osc.controller;

public class QuickIntegrationGuide {
}
