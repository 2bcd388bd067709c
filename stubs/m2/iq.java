// Stand-in for a type of the ads SDK (the configuration that e_2 takes); nothing calls a member of it.
package m2;

public class iq {
}
