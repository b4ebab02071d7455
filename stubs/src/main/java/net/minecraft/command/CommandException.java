// Stand-in for Minecraft 1.12.2: net.minecraft.command.CommandException; the message is a
// translation key or text, formatted with its arguments when shown.
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] getErrorObjects() {
        return errorObjects;
    }
}
