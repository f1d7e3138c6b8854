/*
 * Handler contract that receives one Command per handle call.
 */
package app.core;

public interface CommandHandler extends BaseHandler {
    void handle(Command command);
}
