/*
 * Loader type whose withArguments call returns another ChainedLoader, given two request types, a
 * list and a context.
 */
package unnamed;

import java.util.ArrayList;

public interface ChainedLoader extends BaseLoader {
    ChainedLoader withArguments(RequestType requestType, ArrayList arrayList, RequestType requestType2, LoaderContext context);
}
