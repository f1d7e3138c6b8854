/*
 * PDF stream engine base whose register hands an operator processor to addOperator for subclasses
 * to set up.
 */
package app.core;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;

/** pdfbox-android PDFStreamEngine; register = addOperator. */
public abstract class FontBase extends PDFStreamEngine {
    public final void register(OperatorProcessor operator) {
        addOperator(operator);
    }
}
