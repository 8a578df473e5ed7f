// Stand-in for the Changed mod's TransfurContext (Changed is not available here).
package net.ltxprogrammer.changed.entity;

public record TransfurContext(TransfurCause cause) {
    public static TransfurContext hazard(TransfurCause cause) { return new TransfurContext(cause); }
}
