package app.core;

/** The model's reply could not be used (AiClient.estimateStudyRounds). */
public class ModelResponseException extends RuntimeException {
    public ModelResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
