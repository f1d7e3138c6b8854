package app.core;

/**
 * A remembered composable lambda (i60, a real ComposableLambda) under the type name
 * SpeechDialogContent declares.
 */
public interface LambdaContent extends androidx.compose.runtime.internal.ComposableLambda {
}
