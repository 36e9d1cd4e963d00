package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** The jar's main class. */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
