package com.lanrolor.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TabCompletion {
    /**
     * Like CommandBase.func_175762_a, but the first start characters of the last word are a typed
     * prefix: the rest is matched, ignoring case, and each match comes back behind that prefix, so
     * "nature:ad" completes to "nature:Adamant". The entry keeps its case, since an ability name
     * becomes part of a class name.
     */
    public static List<String> getListOfStringsMatchingLastWordCustom(String[] args, int start, Collection<?> list) {
        String last = args[args.length - 1];
        // A last word shorter than start is all prefix, so typed is empty and every entry matches:
        // with start 7, "nat" gives "nat" plus each entry.
        String prefix = last.substring(0, Math.min(start, last.length()));
        String typed = last.substring(prefix.length()).toLowerCase();
        List<String> matches = new ArrayList<>();
        for (Object entry : list) {
            // Null entries are skipped.
            if (entry != null && entry.toString().toLowerCase().startsWith(typed))
                matches.add(prefix + entry);
        }
        return matches;
    }
}
