package unnamed;

import java.util.List;

/**
 * A piece of drawn content; it is told the contents before and after it.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
