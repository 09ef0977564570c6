package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Function of a sequence and a start index. The mode fixed at construction decides whether
 * candidates is read as a char[] or as a List of String.
 */
public final class IndexOfAnyFunction extends t0.x.c.l implements t0.x.b.c<CharSequence, Integer, t0.i<? extends Integer, ? extends Integer>> {
    public final int mode;
    public final Object candidates;
    public final boolean ignoreCase;

    // Mode 0 searches for any char of a char[]; mode 1 searches for any string of a list.
    // Returns (index, match length) or null.
    @Override
    public final Object i(Object sequenceObj, Object startObj) {
        int mode = this.mode;
        t0.i result = null;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 ends here in a NullPointerException.
                throw null;
            }
            CharSequence sequence = (CharSequence) sequenceObj;
            int startIndex = ((Number) startObj).intValue();
            t0.x.c.k.e(sequence, "$receiver");
            List candidateList = (List) this.candidates;
            boolean ignore = ignoreCase;
            t0.i found;
            search: {
                // A single candidate without ignoreCase takes one call instead of the per-position
                // loop below.
                if (!ignore && candidateList.size() == 1) {
                    String candidate = (String) t0.t.n.M(candidateList);
                    int index = t0.d0.h.l(sequence, candidate, startIndex, false, 4);
                    if (index >= 0) {
                        Integer position = index;
                        found = new t0.i<>(position, candidate);
                    } else {
                        found = null;
                    }
                } else {
                    // A negative start is clamped, e.g. -3 scans from 0, so the loop never begins
                    // before the sequence.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    t0.a0.a range = new t0.a0.c(startIndex, sequence.length());
                    // String input uses r and other CharSequences use s. The two loops are
                    // otherwise the same and should change together.
                    if (sequence instanceof String) {
                        int last = range.g;
                        int step = range.h;
                        // If the start already lies past last in the step's direction, nothing is
                        // scanned and the result is null.
                        if (step >= 0 ? startIndex <= last : startIndex >= last) {
                            while (true) {
                                // Candidates are tried in list order at each position. The
                                // earliest position wins, and there the first listed candidate,
                                // not the longest.
                                Iterator iterator = candidateList.iterator();
                                Object candidateObj;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidateObj = null;
                                        break;
                                    }
                                    candidateObj = iterator.next();
                                    candidate = (String) candidateObj;
                                } while (!t0.d0.h.r(candidate, 0, (String) sequence, startIndex, candidate.length(), ignore));
                                String match = (String) candidateObj;
                                if (match != null) {
                                    Integer position = startIndex;
                                    found = new t0.i<>(position, match);
                                    break search;
                                }
                                // The test is equality, so last itself is tried before the loop
                                // stops.
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    } else {
                        int last = range.g;
                        int step = range.h;
                        if (step >= 0 ? startIndex <= last : startIndex >= last) {
                            while (true) {
                                Iterator iterator = candidateList.iterator();
                                Object candidateObj;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidateObj = null;
                                        break;
                                    }
                                    candidateObj = iterator.next();
                                    candidate = (String) candidateObj;
                                } while (!t0.d0.h.s(candidate, 0, sequence, startIndex, candidate.length(), ignore));
                                String match = (String) candidateObj;
                                if (match != null) {
                                    Integer position = startIndex;
                                    found = new t0.i<>(position, match);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
            }
            // Turns (index, matched string) into (index, match length), e.g. "ab" found at 5 gives
            // (5, 2).
            if (found != null) {
                Object first = found.f;
                Integer length = ((String) found.g).length();
                result = new t0.i<>(first, length);
            }
            return result;
        }
        CharSequence sequence = (CharSequence) sequenceObj;
        int startIndex = ((Number) startObj).intValue();
        t0.x.c.k.e(sequence, "$receiver");
        // A hit in the char[] mode always has length 1 and no single-candidate shortcut applies.
        int index = t0.d0.h.m(sequence, (char[]) this.candidates, startIndex, ignoreCase);
        if (index >= 0) {
            Integer position = index;
            Integer length = 1;
            result = new t0.i<>(position, length);
        }
        return result;
    }

    public IndexOfAnyFunction(int mode, Object candidates, boolean ignoreCase) {
        super(2);
        this.mode = mode;
        this.candidates = candidates;
        this.ignoreCase = ignoreCase;
    }
}
