/*
 * Mutable holder of draft message fields with no behavior; FrozenDraftMessage copies every field
 * into an immutable snapshot.
 */
package app.model;

public final class DraftMessage {
    public String subject;
    public String body;
    public String sender;
    public String recipient;
    public DraftStatus status;

    public String extra;

    public Boolean firstFlag;

    public Boolean secondFlag;

    public Boolean thirdFlag;

    public Integer firstNumber;

    public Integer secondNumber;
}
