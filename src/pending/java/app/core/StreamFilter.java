package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamFilter {
    public abstract DecodeResult processStream(InputStream input, OutputStream output,
                                               PdfStream streamDict, int filterIndex) throws IOException;

    public DecodeResult process(InputStream input, OutputStream output,
                                PdfStream streamDict, int filterIndex) throws IOException {
        return processStream(input, output, streamDict, filterIndex);
    }

    public static PdfDictionary getDictionary(PdfStream streamDict, int filterIndex) {
        // 过滤器字段（名称或数组）
        PdfObject filters = streamDict.getDictionaryObject(PdfName.FILTER, PdfName.FILTER_SHORT);

        // 解码参数字段（字典或数组）
        PdfObject decodeParms = streamDict.getDictionaryObject(PdfName.DECODE_PARMS, PdfName.DECODE_PARMS_SHORT);

        if (filters instanceof PdfName && decodeParms instanceof PdfDictionary) {
            return (PdfDictionary) decodeParms;
        }

        if (filters instanceof PdfArray && decodeParms instanceof PdfArray) {
            PdfArray parmsArray = (PdfArray) decodeParms;
            if (filterIndex < parmsArray.items.size()) {
                PdfObject parm = parmsArray.getObject(filterIndex);
                if (parm instanceof PdfDictionary) {
                    return (PdfDictionary) parm;
                }
            }
        }

        // 返回一个空的字典对象
        return new PdfDictionary();
    }
}
