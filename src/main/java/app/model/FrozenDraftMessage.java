/*
 * Immutable snapshot of a DraftMessage that takes each of its eleven fields at construction.
 */
package app.model;

public final class FrozenDraftMessage {

    public final String subject;

    public final String body;

    public final String sender;

    public final String recipient;

    public final DraftStatus status;

    public final String extra;

    public final Boolean firstFlag;

    public final Boolean secondFlag;

    public final Boolean thirdFlag;

    public final Integer firstNumber;

    public final Integer secondNumber;

    /**
     * Copies references, so later reassignments on the DraftMessage do not reach this snapshot,
     * though the DraftStatus is the same instance in both; a null draftMessage throws
     * NullPointerException on the first read.
     */
    public FrozenDraftMessage(DraftMessage draftMessage) {
        this.subject = draftMessage.subject;
        this.body = draftMessage.body;
        this.sender = draftMessage.sender;
        this.recipient = draftMessage.recipient;
        this.status = draftMessage.status;
        this.extra = draftMessage.extra;
        this.firstFlag = draftMessage.firstFlag;
        this.secondFlag = draftMessage.secondFlag;
        this.thirdFlag = draftMessage.thirdFlag;
        this.firstNumber = draftMessage.firstNumber;
        this.secondNumber = draftMessage.secondNumber;
    }
}
