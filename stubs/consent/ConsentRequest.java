// Stand-in for the User Messaging Platform (not available here): the consent request parameters.
package consent;

public class ConsentRequest {
}
