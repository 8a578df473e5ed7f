// Stand-in for the Changed mod's TransfurCause (Changed is not available here).
package net.ltxprogrammer.changed.entity;

public enum TransfurCause { DEFAULT }
