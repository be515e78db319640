package com.tf.drawing;

/**
 * The context that drawing measures are taken in.
 */
public class DrawingContext {
}
