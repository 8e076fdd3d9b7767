/*
 * Posted by TextRecordApplier on the EditText when some paragraphs lay beyond its text: lays the
 * state's paragraphs out again once the text queued before it has landed. kind 0 is the only task.
 */
package unnamed;

public final class ApplyParagraphTask implements Runnable {
  private final ParagraphEditorState state;

  public ApplyParagraphTask(ParagraphEditorState state, int kind) {
    this.state = state;
  }

  @Override public void run() {
    state.refresh();
  }
}
