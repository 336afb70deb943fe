/*
 * Interface extending MessageAccessor without declaring any members of its own.
 */
package unnamed;

public interface ExtrasOrBuilder extends MessageAccessor {}
