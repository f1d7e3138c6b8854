package app.core;

/** The model's reply could not be read as a result (AiClient.parseModelOutput). */
public class PlanException extends RuntimeException {
    public PlanException(String message, Throwable cause) {
        super(message, cause);
    }
}
