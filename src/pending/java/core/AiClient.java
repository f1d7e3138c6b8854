/*
 * Turns an image file into a Base64 string, downscaled so its longer side fits a limit and
 * re-encoded as JPEG, and builds a request JSON string by passing caller values plus fixed
 * defaults to buildRequest. encodeImage first reads only the image bounds, decodes with a
 * power-of-two sample size to save memory, then scales to the exact target. Every failure ends in
 * an IllegalStateException rather than a null return.
 */
package core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Set;

public final class AiClient {
    public static final Set entrySet;
    public static final String[] labels;
    public static final String[] extraLabels;

    // ── 图片编码 ──────────────────────────────────────────────────────────────

    /**
     * 按最长边 maxSide 缩放图片，以 JPEG 质量 quality 压缩后返回 Base64 字符串。
     * 尺寸与质量都无需改变时直接读取原文件字节。
     */
    public static String encodeImage(int maxSide, int quality, String path) {
        String encoded = null;
        Object result;
        try {
            File file = new File(path);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                if (outWidth > 0 && outHeight > 0) {
                    // The scale factor is capped at 1, so images are never enlarged; for example,
                    // 4000x3000 with maxSide 1440 gives 1440/4000 = 0.36 and a target of
                    // 1440x1080.
                    double min = Math.min(1.0, (double) maxSide / Math.max(outWidth, outHeight));
                    int targetWidth = Math.max(1, MathCompat.roundToInt(outWidth * min));
                    int targetHeight = Math.max(1, MathCompat.roundToInt(outHeight * min));
                    // Raw file bytes are returned only when no resize is needed and quality is at
                    // least 100, so the output keeps the file's original format instead of being
                    // JPEG.
                    if (targetWidth == outWidth && targetHeight == outHeight && quality >= 100) {
                        result = FileCompat.readBytes(file);
                    } else {
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        int halfWidth = outWidth / 2;
                        int halfHeight = outHeight / 2;
                        int sampleSize = 1;
                        // For 4000x3000 with target 1440x1080, the halves start at 2000x1500, pass
                        // once, and the loop yields 2, so the decode is about 2000x1500.
                        while (halfWidth / sampleSize >= targetWidth && halfHeight / sampleSize >= targetHeight) {
                            sampleSize *= 2;
                            halfWidth /= 2;
                            halfHeight /= 2;
                        }
                        decodeOptions.inSampleSize = sampleSize;
                        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
                        if (bitmap != null) {
                            // A sampled decode rarely lands exactly on the target, so a filtered
                            // scale finishes the resize.
                            if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                                // createScaledBitmap can return its input unchanged, so the source
                                // is recycled only when a new bitmap was made.
                                if (scaled != bitmap) {
                                    bitmap.recycle();
                                }
                                bitmap = scaled;
                            }
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Quality is clamped to 1..100, so out-of-range values still compress.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, RangeCompat.coerceIn(quality, 1, 100), stream);
                            bitmap.recycle();
                            result = stream.toByteArray();
                        } else {
                            result = null;
                        }
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Any Throwable becomes a failure value, which the next line treats like null, so
            // every error reaches the exception below.
            result = ResultCompat.createFailure(e);
        }
        byte[] bytes = (byte[]) (result instanceof ResultFailure ? null : result);
        if (bytes != null) {
            encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        if (encoded == null) {
            throw new IllegalStateException("图片解码失败");
        }
        return encoded;
    }

    public static String encodeImage(String path) {
        // Quality 82 is below 100, so this overload always re-encodes to JPEG.
        return encodeImage(1440, 82, path);
    }

    // ── 请求构建 ──────────────────────────────────────────────────────────────

    public final String buildRequestJson(AppContext context, Set markers, boolean hasSolution, String analysisId, int number, Integer optionalNumber, String extraText) {
        ExecutionMode mode = ExecutionMode.SEQUENTIAL;
        Integer boxedNumber = number;
        // This overload fixes the remaining parameters to an empty list, null, false and 13312.
        String json = buildRequest(this, ImmutableEmptyList.INSTANCE, markers, hasSolution, analysisId, boxedNumber, optionalNumber, null, extraText, false, null, 13312).toString();
        return json;
    }
}
