/*
 * A protocol message; RawMessageInfo holds its default instance.
 */
package unnamed;

public interface ProtoMessage {
}
