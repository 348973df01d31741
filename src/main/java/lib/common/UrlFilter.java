/*
 * Decides for each request URL whether to swap it for a blank image or block it, by substring
 * matching against two rule lists read from assets. Each list loads lazily on its first query and
 * stays cached in a static field for the process's lifetime. Both public checks are synchronized
 * on the class, so the first load happens only once even when several threads ask at the same
 * time.
 */
package lib.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Request filter of the web pages. The rules are asset files, one URL part a line: a request whose
 * (lower-case) URL contains a part of "filter/image_rules.txt" gets the image blockImageAsset, one
 * that contains a part of "filter/block_rules.txt" gets an empty answer.
 */
public class UrlFilter {
    /**
     * Asset path that callers serve in place of a request that matches an image rule.
     */
    public static final String blockImageAsset = "filter/blank.png";
    private static List<String> imageRules;
    private static List<String> blockRules;

    public static synchronized boolean matchesImageRule(Context context, String url) {
        if (imageRules == null) {
            imageRules = readRules(context, "filter/image_rules.txt");
        }
        return matches(imageRules, url);
    }

    public static synchronized boolean matchesBlockRule(Context context, String url) {
        if (blockRules == null) {
            blockRules = readRules(context, "filter/block_rules.txt");
        }
        return matches(blockRules, url);
    }

    /**
     * A case-sensitive substring test. Because rules are stored lower-case, a URL with upper-case
     * letters in the matching part misses, and an empty list always gives false.
     */
    private static boolean matches(List<String> rules, String url) {
        for (String rule : rules) {
            if (url.contains(rule)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> readRules(Context context, String asset) {
        List<String> rules = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and skipping blank lines keeps out an empty rule, which would match
                // every URL through contains.
                line = line.trim();
                if (!line.isEmpty()) {
                    rules.add(line.toLowerCase());
                }
            }
        } catch (IOException e) {
            // The field is never assigned on failure, so it stays null and the next check tries to
            // read the asset again.
            throw new IllegalStateException(asset + " missing from the assets", e);
        }
        return rules;
    }
}
