/*
 * Single-method functional interface that maps one double to another.
 */
package app.core;

public interface DoubleUnaryOp {
   double apply(double value);
}
