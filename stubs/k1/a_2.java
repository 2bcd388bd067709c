// Stand-in for a type of the ads SDK (the config that b_2.h takes); nothing calls a member of it.
package k1;

public class a_2 {
}
