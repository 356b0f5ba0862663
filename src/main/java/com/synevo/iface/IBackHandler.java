/*
 * Implemented by a screen or its content fragment. PapyrusActivity asks the fragment first.
 */
package com.synevo.iface;

/**
 * Content that may consume a back press; true when it did.
 */
public interface IBackHandler {
    boolean handleBackPress();
}
