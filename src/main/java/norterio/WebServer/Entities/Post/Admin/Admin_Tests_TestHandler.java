package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import norterio.Helper.JsonBodyHelper;

/**
 * Sample handler showing the pattern the admin handlers follow: body presence first, then required
 * parameters, then rules, then the result.
 */
public class Admin_Tests_TestHandler {

	protected boolean working; 
	protected String message;
	protected boolean hasBody;
	protected int result;
	
	public Admin_Tests_TestHandler(JsonObject body) {
		
		this.working = true;
		// Later text is appended with no separator, e.g. "It's working !Request's body found".
		this.message = "It's working !";
		
		// exemple de vérification si le corps de la requête est vide
		if (JsonBodyHelper.checkIsNull(body)) {
			
			// fais ce qu'il faut si le corps de la requête est vide
			this.message += "Request's body not found";
			this.hasBody = false;
			return;
			
		} else {
			
			// une fois les vérifications sur le corps de la requête terminées, tu peux récupérer les données
			this.message += "Request's body found";
			this.hasBody = true;
			
		}
		
		// cette ligne ajoute les paramètres demandés à la requête dans une liste
		List<Object> params = new ArrayList<>();
		params.add(body.get("test_string")); // on ajoute le paramètre "test_string"
		params.add(body.get("number_one")); // on ajoute le paramètre "number_one"
		params.add(body.get("number_two")); // on ajoute le paramètre "number_two"
		
		// Stays false when parameters are missing or a rule fails, so result keeps its default of
		// 0.
		boolean valid = false;
		
		if 	(JsonBodyHelper.checkRequiredParams(params)) { // on vérifie si les paramètres demandés existent bien au format, si oui:
			
			// ici, on appelle une fonction privée qui va vérifier si les paramètres respectent les conditions
			// on peut lui donner le retour de la fonction JSON "getAs..." pour récupérer la données au bon format en même temps
			valid = checkParamsRules(body.get("test_string").getAsString(), body.get("number_one").getAsInt(), body.get("number_two").getAsInt());
			
		} else {
			
			// si votre test n'est pas fait dans le if(JsonBodyHelper.checkRequiredParams()), vous pouvez quand même lui donner un messsage
			this.message = "Paramètres manquants";
			
		}
		
		// on vérifie si le test à réussi
		if (valid) {
			// On success the message is replaced by test_string, and result holds the int sum,
			// e.g. 3 and 4 give 7. A total past Integer.MAX_VALUE wraps to a negative number.
			this.message = body.get("test_string").getAsString();
			this.result = body.get("number_one").getAsInt() + body.get("number_two").getAsInt();
		}
		
	}
	
	// cette fonction fais les vérifications des paramètres
	private boolean checkParamsRules(String test_string, int number_one, int number_two) {
		
		// Rules run in order and stop at the first failure, so only one rule message is appended.
		if (JsonBodyHelper.checkIsBlankOrEmpty(test_string)) { // on vérifie si le paramètre n'est pas vide
			this.message += "test_string ne doit pas être null ou vide";
			return false; // Si le test est faux, on return "false" et on donne aussi un commentaire sur l'erreur et/ou le paramètre erroné
		}
		
		// A length of 10 passes; 11 characters or more are rejected.
		if (test_string.length() > 10) { // on vérifie si le paramètre ne dépasse pas un certain nombre
			this.message += "test_string doit faire moins de 10 char";
			return false;
		}
		
		if (!JsonBodyHelper.checkIsStrictlyPositive(number_one)) { // on vérifie si le nombre est inférieur à 1
			this.message += "number_one inferieur a 1";
			return false;
		}
		
		if (!JsonBodyHelper.checkIsStrictlyPositive(number_two)) { // on vérifie si le nombre est inférieur à 1
			this.message += "number_two inferieur a 1";
			return false;
		}
		
		return true; // si aucun test n'a échoué, c'est que tout va bien
	}
}
