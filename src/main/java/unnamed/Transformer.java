/*
 * Content type that maps one Request2 to another Request2.
 */
package unnamed;

public interface Transformer extends Content {

    Request2 transform(Request2 transitions);
}
