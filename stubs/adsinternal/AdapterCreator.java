// Stand-in for the mobile ads SDK: the creator of mediation adapters, handed to the client.
package adsinternal;

public class AdapterCreator {
}
