/*
 * Caps a stack trace at 1024 elements. Traces that short come back unchanged. Longer ones go
 * through the configured filters in order until one yields 1024 or fewer, and if none does, the
 * last result goes to uc0.a.
 */
package app.stacktrace;

import com.google.android.gms.internal.ads.uc0;

public final class CompositeStackTraceFilter implements StackTraceTrimmer {
    public final StackTraceTrimmer[] filters;

    public final uc0 fallbackTrimmer =
            new uc0(
                    1024);

    public CompositeStackTraceFilter(StackTraceTrimmer... filters) {
        this.filters = filters;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }

        StackTraceElement[] trimmed = elements;
        // Each filter works on the original trace until one result is short enough.
        for (StackTraceTrimmer filter : filters) {
            if (trimmed.length <= 1024) {
                return trimmed;
            }

            // Each filter receives the full original trace, not the previous filter's output.
            trimmed = filter.trim(elements);
        }

        // Also reached when there are no filters, in which case the original over-long trace is
        // passed straight on.
        if (trimmed.length > 1024) {
            trimmed = fallbackTrimmer.a(trimmed);
        }

        return trimmed;
    }
}
