/*
 * Base for PDF stream decoders built on PdfBox COS objects. process forwards to the subclass's
 * processStream. getDictionary picks the decode parameters that belong to one filter of a stream.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.filter.DecodeResult;

public abstract class StreamFilter {
    public abstract DecodeResult processStream(InputStream input, OutputStream output,
                                               COSDictionary streamDict, int filterIndex) throws IOException;

    public DecodeResult process(InputStream input, OutputStream output,
                                COSDictionary streamDict, int filterIndex) throws IOException {
        return processStream(input, output, streamDict, filterIndex);
    }

    /**
     * A single filter name pairs with a single parameter dictionary, and a filter array pairs by
     * index with a parameter array. For example, index 1 of [/Flate /DCT] reads the second
     * DecodeParms entry. Mismatched shapes, an index out of range or a non-dictionary entry yield
     * a new empty dictionary, so the result is never null.
     */
    public static COSDictionary getDictionary(COSDictionary streamDict, int filterIndex) {
        // 过滤器字段（名称或数组）
        COSBase filters = streamDict.getDictionaryObject(COSName.FILTER, COSName.F);

        // 解码参数字段（字典或数组）
        COSBase decodeParms = streamDict.getDictionaryObject(COSName.DECODE_PARMS, COSName.DP);

        if (filters instanceof COSName && decodeParms instanceof COSDictionary) {
            return (COSDictionary) decodeParms;
        }

        if (filters instanceof COSArray && decodeParms instanceof COSArray) {
            COSArray parmsArray = (COSArray) decodeParms;
            if (filterIndex < parmsArray.size()) {
                COSBase parm = parmsArray.getObject(filterIndex);
                if (parm instanceof COSDictionary) {
                    return (COSDictionary) parm;
                }
            }
        }

        // 返回一个空的字典对象
        return new COSDictionary();
    }
}
