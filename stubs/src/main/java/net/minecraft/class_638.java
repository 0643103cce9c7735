// Stand-in for Minecraft's ClientWorld: the world the client is in.
package net.minecraft;

public class class_638 {
}
