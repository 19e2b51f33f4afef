/*
 * Event tagged with an int key and carrying an untyped body; Lombok adds accessors and both
 * constructors.
 */
package app.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MessageEvent {
	public int key;
	public Object body;
}
