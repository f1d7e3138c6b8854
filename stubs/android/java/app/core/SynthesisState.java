// STAND-IN for the on-device neural speech engine (a sherpa-onnx style VITS model runner), whose
// code is not available. Only the members the app calls are here. Instead of running the model,
// synthesize hands the text to Debian's espeak-ng (`espeak-ng --stdout text`), whose
// wav is written where the app expects the engine's output (espeak-ng's own -w cuts a long path).
package app.core;

import android.os.Handler;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The loaded engine: the model files it was configured with, and the synthesis call. */
public class SynthesisState {
    public final String modelPath;
    public final String lexicon;
    public final String tokens;
    public final String dictDir;
    public final String ruleFsts;
    /** Counts segments that ran past the caller's time limit (NeuralSpeechSynthesis increments it). */
    public final AtomicInteger timeoutCount;
    public final Handler handler;

    public SynthesisState(String modelPath, String lexicon, String tokens, String dictDir, String ruleFsts, AtomicInteger timeoutCount, Handler handler) {
        this.modelPath = modelPath;
        this.lexicon = lexicon;
        this.tokens = tokens;
        this.dictDir = dictDir;
        this.ruleFsts = ruleFsts;
        this.timeoutCount = timeoutCount;
        this.handler = handler;
    }

    /**
     * Writes [text] spoken as a wav file at [wavPath]. Returns true on success; on failure passes a
     * message to [onError] and returns false. Stand-in: espeak-ng, Mandarin voice, female or male
     * variant by [gender]; [rate] is the app's rate step (0 = normal), applied as +10% speed per step.
     */
    public boolean synthesize(String text, int rate, String gender, String wavPath, Function1<? super String, Unit> onError) {
        List<String> command = new ArrayList<>();
        command.add("espeak-ng");
        command.add("-v");
        command.add(gender != null && gender.startsWith("m") ? "cmn+m3" : "cmn+f3");
        command.add("-s");
        command.add(String.valueOf(Math.max(80, Math.round(175 * (1 + rate / 10f)))));
        command.add("--stdout");
        command.add(text);
        try {
            Process process = new ProcessBuilder(command).redirectOutput(new java.io.File(wavPath)).start();
            String output = readAll(process.getErrorStream());
            int code = process.waitFor();
            if (code == 0) {
                return true;
            }
            onError.invoke(output.isEmpty() ? "espeak-ng exit " + code : output.trim());
            return false;
        } catch (Exception e) {
            onError.invoke(String.valueOf(e.getMessage()));
            return false;
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
