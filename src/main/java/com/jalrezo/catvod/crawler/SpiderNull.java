/*
 * Declares a Spider subclass that adds or overrides nothing, so it keeps the base behaviour.
 */
package com.jalrezo.catvod.crawler;

public class SpiderNull extends Spider {
    /**
     * 没有代码
     */
}
