package protocol;

import headset.protocol.CallKeyFunctions;

/**
 * Triple-tap key functions: the same codes and names as the call-key functions (tag 1 the left
 * earbud, tag 2 the right, tag 3 the supported codes).
 */
public class TripleClickFunctions extends CallKeyFunctions {
}
