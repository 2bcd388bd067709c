// Stand-in for a type of the ads SDK (the callback that c_2 takes); nothing calls a member of it.
package k1;

public class e_2 {
}
