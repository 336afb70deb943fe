/*
 * Interface that adds nothing to RepeatedField beyond its own type.
 */
package unnamed;

public interface ExperimentOrBuilder extends RepeatedField {
}
