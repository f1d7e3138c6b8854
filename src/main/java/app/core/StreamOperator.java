/*
 * Wraps one pdfbox-android operator processor, chosen by an integer kind, so a single class can
 * stand in for every text and graphics-state operator a stream engine registers. The constructor
 * builds the delegate once. setContext hands the engine to both this wrapper and the delegate.
 * process and getName forward to the delegate, so the engine files and dispatches each wrapper
 * under the delegate's own operator.
 */
package app.core;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.contentstream.operator.DrawObject;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;
import com.tom_roush.pdfbox.contentstream.operator.state.Concatenate;
import com.tom_roush.pdfbox.contentstream.operator.state.Restore;
import com.tom_roush.pdfbox.contentstream.operator.state.Save;
import com.tom_roush.pdfbox.contentstream.operator.state.SetGraphicsStateParameters;
import com.tom_roush.pdfbox.contentstream.operator.state.SetMatrix;
import com.tom_roush.pdfbox.contentstream.operator.text.BeginText;
import com.tom_roush.pdfbox.contentstream.operator.text.EndText;
import com.tom_roush.pdfbox.contentstream.operator.text.MoveText;
import com.tom_roush.pdfbox.contentstream.operator.text.MoveTextSetLeading;
import com.tom_roush.pdfbox.contentstream.operator.text.NextLine;
import com.tom_roush.pdfbox.contentstream.operator.text.SetCharSpacing;
import com.tom_roush.pdfbox.contentstream.operator.text.SetFontAndSize;
import com.tom_roush.pdfbox.contentstream.operator.text.SetTextHorizontalScaling;
import com.tom_roush.pdfbox.contentstream.operator.text.SetTextLeading;
import com.tom_roush.pdfbox.contentstream.operator.text.SetTextRenderingMode;
import com.tom_roush.pdfbox.contentstream.operator.text.SetTextRise;
import com.tom_roush.pdfbox.contentstream.operator.text.SetWordSpacing;
import com.tom_roush.pdfbox.contentstream.operator.text.ShowText;
import com.tom_roush.pdfbox.contentstream.operator.text.ShowTextAdjusted;
import com.tom_roush.pdfbox.contentstream.operator.text.ShowTextLine;
import com.tom_roush.pdfbox.contentstream.operator.text.ShowTextLineAndSpace;
import com.tom_roush.pdfbox.cos.COSBase;
import java.io.IOException;
import java.util.List;

/**
 * The operator processors R8 merged into one class by kind, each delegating to the real pdfbox-android
 * operator. Kinds follow the class names in alphabetical order; PdfFont registers them in
 * LegacyPDFStreamEngine's order (BeginText, Concatenate, DrawObject, EndText,
 * SetGraphicsStateParameters, Save, Restore, ...), which gives exactly its kinds 0, 1, 2, 3, 11, 8, 7, ...
 */
public final class StreamOperator extends OperatorProcessor {
    public final int kind;
    /**
     * The delegate is built once and never replaced, so the context it receives in setContext
     * holds for every later process call.
     */
    public final OperatorProcessor operator;

    public StreamOperator(int kind) {
        this.kind = kind;
        this.operator = create(kind);
    }

    /**
     * Kinds 0 to 20 follow the processor class names alphabetically, for example 7 gives Restore
     * and 11 gives SetGraphicsStateParameters.
     */
    private static OperatorProcessor create(int kind) {
        switch (kind) {
            case 0: return new BeginText();
            case 1: return new Concatenate();
            case 2: return new DrawObject();
            case 3: return new EndText();
            case 4: return new MoveText();
            case 5: return new MoveTextSetLeading();
            case 6: return new NextLine();
            case 7: return new Restore();
            case 8: return new Save();
            case 9: return new SetCharSpacing();
            case 10: return new SetFontAndSize();
            case 11: return new SetGraphicsStateParameters();
            case 12: return new SetMatrix();
            case 13: return new SetTextHorizontalScaling();
            case 14: return new SetTextLeading();
            case 15: return new SetTextRenderingMode();
            case 16: return new SetTextRise();
            case 17: return new SetWordSpacing();
            case 18: return new ShowText();
            case 19: return new ShowTextAdjusted();
            case 20: return new ShowTextLine();
            // The default branch covers kind 21 and also any out-of-range value, including
            // negatives, so create never returns null.
            default: return new ShowTextLineAndSpace();
        }
    }

    @Override
    public void setContext(PDFStreamEngine context) {
        // Both calls are needed. The delegate reaches the engine through its own context when it
        // processes, and the wrapper's inherited context stays set for callers of getContext.
        super.setContext(context);
        this.operator.setContext(context);
    }

    @Override
    public void process(Operator op, List<COSBase> operands) throws IOException {
        // Operator and operands pass through unchanged, and any IOException the delegate throws
        // propagates to the engine.
        this.operator.process(op, operands);
    }

    @Override
    public String getName() {
        // The engine registers processors under this name, so kind 0 is filed as BeginText's "BT"
        // and is found whenever that operator appears in a content stream.
        return this.operator.getName();
    }
}
